/*
 * Shows the license agreement page: the agreement text is loaded into a read-only scrolling text
 * area from a file named by a localized resource key, and two added buttons let the user accept or
 * decline. Accepting moves on to the destination-path page in unattended-preparation mode and to
 * the dependency page otherwise. Declining asks for confirmation and then exits the installer. The
 * constructor builds the text area before setTextAreaText fills it, and it attaches the action
 * listeners last.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class setupLicense extends setupPage1
{

        /**
         * Owned by this page and filled once by setTextAreaText during construction.
         */
        private JTextArea      textEditor;
        private JButton        BottomCenter_Decline,BottomCenter_Accept;

        public setupLicense(setupClass Autry)
        {
	super(Autry);
        System.out.println("Inside setupLicense"); 
        TopCenter_Setup.setEnabled(false);
	TopCenter_Pref.setEnabled(false);
        TopCenter_Print.setEnabled(false);
        TopCenter_Exit.setEnabled(false);
        TopCenter_Exit.setVisible(false);
        TopCenter_Exit1.setEnabled(true);
        TopCenter_Exit1.setVisible(true);
        // In unattended-preparation mode Back is hidden, though its listener is still attached
        // below.
        if(Autry.prepUnattend)
           BottomCenter_Back.setVisible(false);

        BottomCenter_Next.setVisible(false);
        BottomCenter_Cancel.setVisible(false);     
	
        // Decline and Accept take the place of the hidden Next and Cancel buttons and are appended
        // after the inherited bottom buttons.
        BottomCenter_Decline = new JButton(getString("rbs_decline"));
	BottomCenter_Decline.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Decline.setVerticalAlignment(SwingConstants.CENTER);
	BottomCenter_Decline.setHorizontalTextPosition(SwingConstants.CENTER);
	BottomCenter_Decline.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BottomCenter_Decline.setBackground(Color.white);
	BottomCenter_Decline.setBorder(BorderFactory.createLineBorder(Color.white, 0));

	BottomCenter_Accept = new JButton(getString("rbs_accept"));
	BottomCenter_Accept.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
	BottomCenter_Accept.setVerticalAlignment(SwingConstants.CENTER);
	BottomCenter_Accept.setHorizontalTextPosition(SwingConstants.CENTER);
	BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BottomCenter_Accept.setBackground(Color.white);
	BottomCenter_Accept.setBorder(BorderFactory.createLineBorder(Color.white, 0));
        
        BottomCenter.add(BottomCenter_Decline);
        BottomCenter.add(BottomCenter_Accept);

	if ((!Autry.isLinux()) && (!Autry.Autrylang.equalsIgnoreCase("zh")) && (!Autry.Autrylang.equalsIgnoreCase("ja")))
	CenterTop_Welcome .setFont(new Font("Arial", Font.BOLD, 16));

	CenterTop_Welcome.setText(getString("rbs_dellsoftwareagreement"));
	CenterTop.setVisible(true);
        JScrollPane textEditorPane;
                // The 30 rows by 80 columns only set the area's preferred size; the scroll pane's
                // preferred size, set next, decides the visible box.
                textEditor = new JTextArea(30, 80);
                textEditorPane = new JScrollPane(textEditor);
		// Linux or any non-English language gets the wider 680-pixel pane; English on other
		// platforms gets 580.
		if ((Autry.isLinux()) || (!Autry.Autrylang.equalsIgnoreCase("en")))
                	 textEditorPane.setPreferredSize(new Dimension(680, 300));
		else 
			 textEditorPane.setPreferredSize(new Dimension(580, 300));	

                textEditorPane.
                        setVerticalScrollBarPolicy(ScrollPaneConstants.
                                                   VERTICAL_SCROLLBAR_ALWAYS);
		// Only English turns the horizontal scroll bar off; other languages keep the default
		// as-needed policy, so long lines can be scrolled sideways.
		if (Autry.Autrylang.equalsIgnoreCase("en"))
		textEditorPane.
                        setHorizontalScrollBarPolicy(ScrollPaneConstants.
                                                   HORIZONTAL_SCROLLBAR_NEVER);
                textEditor.setEditable(false);
		Left.setVisible(false);

        String filename;
        	JPanel tp =new JPanel();
                tp.setLayout(new FlowLayout());
                tp.setBackground(Color.white);
                tp.setForeground(Color.white);
		 // The resource value is used directly as a file path and resolves against the working
		 // directory when it is relative.
		 filename=new String(getString("rbs_license_html"));
                System.out.println("The license file"+filename);
  		setTextAreaText(filename,textEditor);
                tp.add(textEditorPane, BorderLayout.CENTER);
                Center.add(tp, BorderLayout.CENTER);
	
       	BottomCenter_Back.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        BottomCenter_Back_actionPerformed(e);
                     }
             }); 
        	BottomCenter_Decline.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        BottomCenter_Decline_actionPerformed(e);
                     }
             });
        	BottomCenter_Accept.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                        BottomCenter_Accept_actionPerformed(e);
                     }
             });

    	}

     
  	 void BottomCenter_Back_actionPerformed(ActionEvent e) 
    	{
         Autry.Page(setupClass.PAGE_GLOBAL);
      	}

    	/**
    	 * Resume is option 0 and Decline option 1, so only choosing Decline returns 1 and exits;
    	 * Resume or closing the dialog keeps the page open.
    	 */
    	void BottomCenter_Decline_actionPerformed(ActionEvent e) 
    	{
	int ret = 0;
        Object[] options1 = {getString("rbs_resume"),
        getString("rbs_decline")};

        ret = JOptionPane.showOptionDialog(setupClass.autryFrame , getString("rbs_declinemsg"),
        getString("rbs_alert"),
        JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE,
        null, options1, options1[0]);
         if (ret == 1) AuExit.exit(0);
    	}

    	/**
    	 * In unattended preparation the dependency page is skipped and the wizard goes straight to
    	 * the destination path.
    	 */
    	void BottomCenter_Accept_actionPerformed(ActionEvent e) 
    	{
       	if (Autry.prepUnattend)
       	{
        Autry.Page(setupClass.PAGE_DESTPATH);
        return;
    	}

        // Both branches set the wait cursor on the Accept button before switching to the
        // dependency page, so the same steps run on every platform.
        if(Autry.isLinux())
        {
	BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Autry.Page(setupClass.PAGE_DEPENDENCY);
        }
	else {
	BottomCenter_Accept.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        Autry.Page(setupClass.PAGE_DEPENDENCY);
    	}
	
    	}

/**
 * setTextAreaText
 * Reads data from the specified file and sets it as the text in the specified TextArea object.
 * 1. Determine the number of characters in the file.
 * 2. Force into a String object.
 */
private void setTextAreaText(final String resourcename, final JTextArea resourcearea)
{
            // A missing file only prints a message and leaves the area empty. Read errors are
            // printed and swallowed, so the page still appears.
            try {
                File f = new File(resourcename);
                if(!f.exists()){
                   System.out.println("File not found");
                   return;
                }
		 // Japanese on Linux is decoded as Shift_JIS and rebuilt line by line, with every line
		 // ending turned into a newline, including after the last line.
		 if (((Autry.Autrylang.equalsIgnoreCase("ja")) && (Autry.isLinux())))
		{
                String strtmp1= "";
	        FileInputStream fi =  new FileInputStream(f);
                InputStreamReader isr = new InputStreamReader(fi,"Shift_JIS");
		BufferedReader in = new BufferedReader(isr);
                String line = null;
                while ((line = in.readLine()) != null) {
                        strtmp1 = strtmp1 + line + "\n";
                }
                in.close();
		resourcearea.setText(strtmp1);
		}
		else {
                // Other cases use FileReader with the platform default charset. The buffer is
                // sized by the file's byte length and i counts the characters actually read, so
                // only that many become the text; reading stops once the reader reports nothing
                // ready.
                int filesize = (int)f.length();
                int i = 0;
                InputStreamReader isr = new FileReader(f);
                char charBuf[] = new char[filesize];
                while(isr.ready()){
                        i += isr.read(charBuf,i,filesize-i);
                }
                isr.close();
                resourcearea.setText(new String(charBuf, 0, i ));
		}
                // Moving the caret to 0 scrolls the pane to the top of the agreement.
                resourcearea.setCaretPosition(0);
        } catch (IOException e) {
            System.out.println("IOException while reading license.txt file: " + e.toString() );
        }

  }

}
